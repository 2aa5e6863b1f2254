/*
 * Writes a per-user, per-province reservation count for a brand as one upsert, so calls that hit
 * an existing unique key add to the stored count instead of failing.
 */
package com.jz.jar.media.repository;

import com.jz.jar.media.enums.BrandEnum;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.ReservationProv;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class ReservationProvRepository extends MediaBaseRepository{
    private static final ReservationProv RP = Tables.RESERVATION_PROV;

    public void saveProv(BrandEnum brand, String prov, String uid, int cnt){
        // One timestamp is taken so a new row gets equal create and last-updated times. On a
        // duplicate key only the count and last-updated change, e.g. stored 2 plus cnt 3 gives 5.
        long timeMillis = System.currentTimeMillis();
        mediaCtx.insertInto(RP, RP.PROV, RP.UID, RP.BRAND, RP.CNT, RP.CREATE_TIME, RP.LAST_UPDATED)
                .values(prov, uid, brand.name(), cnt, timeMillis, timeMillis)
                .onDuplicateKeyUpdate()
                .set(RP.CNT, RP.CNT.add(cnt))
                .set(RP.LAST_UPDATED, timeMillis)
                .execute();
    }
}
