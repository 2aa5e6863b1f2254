/*
 * Starts a Spring context that scans the library's package and supplies the single DSLContext bean
 * that its repositories inject. It then runs a short demo: it saves one valid jz reservation and
 * prints that brand's valid count, then adds a video collect and prints the user's collects and
 * the per-video collect counts.
 */
package com.jz.jar.media;

import com.jz.jar.media.enums.BrandEnum;
import com.jz.jar.media.repository.UserCollectVideoRepository;
import com.jz.jar.media.service.ReservationService;
import com.jz.jooq.media.tables.records.ReservationRecord;

import java.util.List;

import org.jooq.DSLContext;
import org.jooq.impl.DSL;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/** The calling application's part. */
@Configuration
@ComponentScan("com.jz.jar.media")
public class MediaExample {
    @Bean
    public DSLContext mediaCtx(){
        // The JDBC URL comes from the media.url system property, falling back to a local MariaDB
        // media database as root.
        return DSL.using(System.getProperty("media.url", "jdbc:mariadb://127.0.0.1:3306/media?user=root"));
    }

    public static void main(String[] args){
        // Try-with-resources closes the context and its singleton beans when the demo ends.
        try(AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext(MediaExample.class)){
            ReservationService reservations = ctx.getBean(ReservationService.class);
            reservations.saveRecord(new ReservationRecord(BrandEnum.jz.name(), "example", "school1", true));
            System.out.println("valid reservations: " + reservations.countValidReservation(BrandEnum.jz.name(), "example"));
            UserCollectVideoRepository collects = ctx.getBean(UserCollectVideoRepository.class);
            collects.addCollect("example", "p1", "w1");
            System.out.println("collected: " + collects.getCollect("example"));
            // w2 has no collects, so, as MediaTest checks for absent videos, it is left out of the
            // printed map rather than shown as 0.
            System.out.println("collect counts: " + collects.countCollectForVideo(List.of("w1", "w2")));
        }
    }
}
