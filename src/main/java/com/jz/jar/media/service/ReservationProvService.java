/*
 * Forwards province reservation counts to the repository upsert unchanged, so accumulation on
 * repeat calls happens there.
 */
package com.jz.jar.media.service;

import com.jz.jar.media.enums.BrandEnum;
import com.jz.jar.media.repository.ReservationProvRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy
@Service
public class ReservationProvService {
    @Autowired
    private ReservationProvRepository reservationProvRepository;

    public void saveProv(BrandEnum brand, String prov, String uid, int cnt){
        reservationProvRepository.saveProv(brand, prov, uid, cnt);
    }
}
