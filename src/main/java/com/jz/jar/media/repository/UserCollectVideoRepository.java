/*
 * Keeps rows that link a user to a video by uid, pid and wid. It answers per-user lists and pages,
 * existence checks, deletes and per-video counts. Inserts ignore duplicate-key clashes, so a
 * repeat add leaves the earlier row and its create time untouched. Every list read orders by
 * create time, newest first.
 */
package com.jz.jar.media.repository;

import com.google.common.collect.Maps;
import com.jz.common.utils.collection.ArrayMapTools;
import com.jz.jooq.media.Tables;
import com.jz.jooq.media.tables.UserCollectVideo;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jooq.impl.DSL;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Repository;

@Lazy
@Repository
public class UserCollectVideoRepository extends MediaBaseRepository {
    private static final UserCollectVideo UCV = Tables.USER_COLLECT_VIDEO;

    public void addCollect(String uid, String pid, String wid){
        mediaCtx.insertInto(UCV, UCV.UID, UCV.PID, UCV.WID, UCV.CREATE_TIME)
                .values(uid, pid, wid, System.currentTimeMillis())
                .onDuplicateKeyIgnore()
                .execute();
    }

    /**
     * Returns all of the user's rows unpaged; countCollectForUser gives the same total for
     * building pages.
     */
    public List<com.jz.jooq.media.tables.pojos.UserCollectVideo> getCollect(String uid){
        return mediaCtx.selectFrom(UCV)
                .where(UCV.UID.eq(uid))
                .orderBy(UCV.CREATE_TIME.desc())
                .fetchInto(com.jz.jooq.media.tables.pojos.UserCollectVideo.class);
    }

    public int countCollectForUser(String uid){
        return mediaCtx.fetchCount(UCV, UCV.UID.eq(uid));
    }

    /**
     * Here start is an offset, not a page number, so start 20 with size 10 returns the 21st to
     * 30th newest rows.
     */
    public List<com.jz.jooq.media.tables.pojos.UserCollectVideo> getCollect(String uid, int start, int size){
        return mediaCtx.selectFrom(UCV)
                .where(UCV.UID.eq(uid))
                .orderBy(UCV.CREATE_TIME.desc())
                .limit(start, size)
                .fetchInto(com.jz.jooq.media.tables.pojos.UserCollectVideo.class);
    }

    /**
     * All three ids must match, so the same wid under another pid counts as not collected.
     */
    public boolean isCollect(String uid, String pid, String wid){
        return mediaCtx.fetchExists(UCV,
                UCV.UID.eq(uid).and(UCV.PID.eq(pid)).and(UCV.WID.eq(wid)));
    }

    public void deleteCollect(String uid, String pid, String wid){
        mediaCtx.deleteFrom(UCV)
                .where(UCV.UID.eq(uid)
                        .and(UCV.PID.eq(pid))
                        .and(UCV.WID.eq(wid)))
                .execute();
    }
    public int countCollectForVideo(String wid){
        return mediaCtx.fetchCount(UCV, UCV.WID.eq(wid));
    }
    /**
     * Batch form of the per-video count, done in one grouped query. Videos with no rows are absent
     * from the map rather than mapped to zero.
     */
    public Map<String, Integer> countCollectForVideo(Collection<String> wids){
        List<Map<String, Object>> maps = mediaCtx.select(UCV.WID, DSL.count(UCV.WID).as("ct"))
                .from(UCV)
                .where(UCV.WID.in(wids))
                .groupBy(UCV.WID)
                .fetchMaps();
        // No matching rows, so an empty, mutable map is returned.
        if(ArrayMapTools.isEmpty(maps)){
            return Maps.newHashMap();
        }
        Map<String, Integer> wid2Cnt = Maps.newHashMap();
        maps.forEach(it -> {
            // Rows lacking either the wid or the ct key are skipped rather than failing the whole
            // batch.
            if(ArrayMapTools.isEmpty(it) || !ArrayMapTools.containsKeys(it, "wid", "ct")){
                return;
            }
            // The count is parsed from its text form, so the numeric type the driver returns does
            // not matter; e.g. a count of 3 becomes Integer 3.
            wid2Cnt.put(String.valueOf(it.get("wid")), Integer.parseInt(it.get("ct").toString()));
        });
        return wid2Cnt;
    }
}
