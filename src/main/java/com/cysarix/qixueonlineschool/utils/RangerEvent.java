package com.cysarix.qixueonlineschool.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * App events. They travel on the default EventBus, where the screens register.
 */
public class RangerEvent {

    private static RangerEvent instance;

    public static void init() {
        instance = new RangerEvent();
    }

    public static RangerEvent getInstance() {
        return instance;
    }

    public EventBus getEventBus() {
        return EventBus.getDefault();
    }

    /**
     * Asks MainActivity to switch tabs: "5" courses, "4" my.
     */
    public static class RefreshData {
        public String type;
    }

    /**
     * A catalog entry picked on a course screen: "1" recorded video, "2" live room, "3" a live to
     * look at, "4" live replay.
     */
    public static class CurriculumDetails {
        public String type;
        public String dictVideoInfoId;
        public Object item;

        public static CurriculumDetails obtain(String type, String dictVideoInfoId, Object item) {
            CurriculumDetails event = new CurriculumDetails();
            event.type = type;
            event.dictVideoInfoId = dictVideoInfoId;
            event.item = item;
            return event;
        }
    }
}
