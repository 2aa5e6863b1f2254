/*
 * Integration tests run the library against the database that MediaExample configures. One Spring
 * context is started for the whole class, and all four tables are truncated before each test so
 * that counts and single-row fetches see only that test's rows. Rows are inserted either raw
 * through jOOQ or through the services. The assertions cover banner filtering and ordering, how
 * saveProv accumulates counts, reservation validity by school and brand, collects that stay single
 * when repeated and go away on delete, newest-first paging, and per-video counts.
 */
package com.jz.jar.media;

import static com.jz.jooq.media.Tables.*;
import static org.junit.Assert.*;

import com.jz.jar.media.enums.BrandEnum;
import com.jz.jar.media.repository.UserCollectVideoRepository;
import com.jz.jar.media.service.MediaBannerService;
import com.jz.jar.media.service.ReservationProvService;
import com.jz.jar.media.service.ReservationService;
import com.jz.jooq.media.tables.pojos.MediaBanner;
import com.jz.jooq.media.tables.records.ReservationRecord;

import java.util.List;
import java.util.Map;

import org.jooq.DSLContext;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class MediaTest {
    private static AnnotationConfigApplicationContext spring;
    private static DSLContext db;
    private static UserCollectVideoRepository collects;

    /**
     * Runs once before any test, so all tests share one context, DSLContext and repository bean.
     */
    @BeforeClass
    public static void start(){
        spring = new AnnotationConfigApplicationContext(MediaExample.class);
        db = spring.getBean(DSLContext.class);
        collects = spring.getBean(UserCollectVideoRepository.class);
    }

    @Before
    public void clear(){
        List.of(MEDIA_BANNER, RESERVATION_PROV, RESERVATION, USER_COLLECT_VIDEO).forEach(t -> db.truncate(t).execute());
    }

    /**
     * Values are positional and must follow MEDIA_BANNER's column order; only brand, title, seq
     * and status vary between calls.
     */
    private void banner(String brand, String title, int seq, int status){
        db.insertInto(MEDIA_BANNER).values(brand, "video", "src", "pic", 1.5, title, "d", seq, status).execute();
    }

    @Test
    public void onlineBannersOfBrandOrderedBySeq(){
        banner("jz", "second", 2, 1);
        banner("jz", "first", 1, 1);
        banner("jz", "offline", 0, 0);
        banner("other", "other brand", 0, 1);
        // Only the jz rows with status 1 are expected, in ascending seq, so "first" (seq 1) comes
        // before "second" (seq 2). The status-0 row and the other brand's row are dropped. Brand
        // and status are expected to be null in the returned objects.
        assertEquals(List.of(new MediaBanner(null, "video", "src", "pic", 1.5, "first", "d", 1, null),
                        new MediaBanner(null, "video", "src", "pic", 1.5, "second", "d", 2, null)),
                spring.getBean(MediaBannerService.class).findOnlineBanners(BrandEnum.jz));
    }

    @Test
    public void saveProvAddsToTheSameRow(){
        ReservationProvService provs = spring.getBean(ReservationProvService.class);
        provs.saveProv(BrandEnum.jz, "bj", "u1", 2);
        assertEquals(2, (int) db.select(RESERVATION_PROV.CNT).from(RESERVATION_PROV).fetchSingle().value1());
        // The same brand, key and user again adds 3 to the stored 2, giving 5. fetchSingle throws
        // if a second row had been inserted instead.
        provs.saveProv(BrandEnum.jz, "bj", "u1", 3);
        assertEquals(5, (int) db.select(RESERVATION_PROV.CNT).from(RESERVATION_PROV).fetchSingle().value1());
    }

    @Test
    public void reservationsValidByUserSchoolAndBrand(){
        ReservationService reservations = spring.getBean(ReservationService.class);
        // Saved as valid for school s1 under jz, so the user is valid only for s1 and counted only
        // under jz.
        reservations.saveRecord(new ReservationRecord("jz", "u1", "s1", true));
        assertTrue(reservations.existReservation("u1"));
        assertTrue(reservations.existValidReservation("u1", "s1"));
        assertFalse(reservations.existValidReservation("u1", "s2"));
        assertEquals(1, reservations.countValidReservation("jz", "u1"));
        assertEquals(0, reservations.countValidReservation("other", "u1"));
        // An invalid row still satisfies existReservation but passes neither the valid check nor
        // the valid count.
        reservations.saveRecord(new ReservationRecord("jz", "u2", "s1", false));
        assertTrue(reservations.existReservation("u2"));
        assertFalse(reservations.existValidReservation("u2", "s1"));
        assertEquals(0, reservations.countValidReservation("jz", "u2"));
    }

    @Test
    public void collectTwiceKeepsOneRowAndDeleteRemovesIt(){
        collects.addCollect("u1", "p1", "w1");
        // A repeated identical add must not create a second row: the count stays 1, and one delete
        // clears the collect.
        collects.addCollect("u1", "p1", "w1");
        assertTrue(collects.isCollect("u1", "p1", "w1"));
        assertEquals(1, collects.countCollectForUser("u1"));
        collects.deleteCollect("u1", "p1", "w1");
        assertFalse(collects.isCollect("u1", "p1", "w1"));
    }

    @Test
    public void collectionNewestFirstAndPaged() throws InterruptedException{
        for(String wid : List.of("w1", "w2", "w3")){
            collects.addCollect("u1", "p1", wid);
            Thread.sleep(2); // distinct create_time, so the order is deterministic
        }
        // u2's collect must not leak into u1's list or count.
        collects.addCollect("u2", "p1", "w9");
        assertEquals(List.of("w3", "w2", "w1"), collects.getCollect("u1").stream().map(it -> it.getWid()).toList());
        // Arguments 1, 1 return only w2, the second newest of w3, w2, w1.
        assertEquals(List.of("w2"), collects.getCollect("u1", 1, 1).stream().map(it -> it.getWid()).toList());
        assertEquals(3, collects.countCollectForUser("u1"));
    }

    @Test
    public void collectCountsOfVideos(){
        collects.addCollect("u1", "p1", "w1");
        collects.addCollect("u2", "p1", "w1");
        collects.addCollect("u1", "p1", "w2");
        assertEquals(2, collects.countCollectForVideo("w1"));
        // w3 has no collects and is left out rather than mapped to 0; an empty id list gives an
        // empty map.
        assertEquals(Map.of("w1", 2, "w2", 1), collects.countCollectForVideo(List.of("w1", "w2", "w3")));
        assertEquals(Map.of(), collects.countCollectForVideo(List.of()));
    }
}
