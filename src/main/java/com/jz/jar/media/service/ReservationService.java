/*
 * Passes reservation saves, existence checks and counts straight through to the reservation
 * repository. The service adds no checks, so every rule about what counts as valid lives in that
 * repository's queries.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.repository.ReservationRepository;
import com.jz.jooq.media.tables.records.ReservationRecord;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class ReservationService {
    @Autowired
    private ReservationRepository reservationRepository;

    /**
     * The record is handed over as is; filling its fields is the caller's job.
     */
    public void saveRecord(ReservationRecord record){
        reservationRepository.saveRecord(record);
    }

    public boolean existValidReservation(String uid, String schoolId){
        return reservationRepository.existValidReservation(uid, schoolId);
    }

    public boolean existReservation(String uid){
        return reservationRepository.existReservation(uid);
    }

    public int countValidReservation(String brand, String uid){
        return reservationRepository.countValidReservation(brand, uid);
    }
}
