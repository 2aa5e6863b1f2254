/*
 * Inserts and queries reservation rows through the inherited jOOQ context. It inserts a record
 * exactly as built. It checks whether a user has any row, or a valid row at one school, and counts
 * a user's valid rows within one brand.
 */
package com.jz.jar.media.repository;

import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.Reservation;
import com.jz.jooq.media.tables.records.ReservationRecord;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class ReservationRepository extends MediaBaseRepository{
    private static final Reservation R = Tables.RESERVATION;

    public void saveRecord(ReservationRecord record){
        mediaCtx.executeInsert(record);
    }

    public boolean existValidReservation(String uid, String schoolId){
        return mediaCtx.fetchExists(R, R.UID.eq(uid).and(R.SCHOOL_ID.eq(schoolId)).and(R.VALID.isTrue()));
    }

    public boolean existReservation(String uid){
        return mediaCtx.fetchExists(R, R.UID.eq(uid));
    }

    /**
     * The brand is matched as a plain string; callers pass BrandEnum.name(), as MediaExample does.
     */
    public int countValidReservation(String brand, String uid){
        return mediaCtx.fetchCount(R, R.BRAND.eq(brand).and(R.UID.eq(uid)).and(R.VALID.isTrue()));
    }
}
