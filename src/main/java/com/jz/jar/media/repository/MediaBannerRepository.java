/*
 * Reads one brand's banners from the media banner table. It keeps only rows whose status equals
 * the online code, sorts them by sequence ascending and maps them into the generated MediaBanner
 * objects.
 */
package com.jz.jar.media.repository;

import com.jz.jar.media.enums.BrandEnum;
import com.jz.jar.media.enums.SourceStatus;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.MediaBanner;

import java.util.List;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class MediaBannerRepository extends MediaBaseRepository{
    private static final MediaBanner MB = Tables.MEDIA_BANNER;

    /**
     * Only seven columns are selected, so other fields of the returned objects, such as brand and
     * status, stay unset. A brand with no online banners yields an empty list.
     */
    public List<com.jz.jooq.media.tables.pojos.MediaBanner> findOnlineBanners(BrandEnum brand){
        return mediaCtx.select(MB.TYPE, MB.SOURCE, MB.PIC, MB.RATIO,
                        MB.TITLE, MB.DESC, MB.SEQ)
                .from(MB)
                .where(MB.BRAND.eq(brand.name())
                        .and(MB.STATUS.eq(SourceStatus.online.getCode())))
                .orderBy(MB.SEQ.asc())
                .fetchInto(com.jz.jooq.media.tables.pojos.MediaBanner.class);
    }
}
