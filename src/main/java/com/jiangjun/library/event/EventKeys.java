/*
 * The keys an EventMessage can carry, naming which event it reports.
 */
package com.jiangjun.library.event;

public enum EventKeys {
    OFFLINE,
    MONITOR_VIDEO_START
}
