/*
 * Plain data holder for a sync request's parameters, including a list of typed Actions each
 * carrying a key and a date value; it has no logic.
 */
package com.kh.remoteagent.model;

import java.util.Date;
import java.util.List;

@SuppressWarnings("ALL")
public class DatasyncParams {

    public static class Actions {

        public String Type;
        public String ActionTask;
        public String KeyValue;
        public Date DateValue;
    }

    public String deviceRegisterKey;
    public String url;
    public long anchor; //id for server tracking
    public int version=5; //version of dataprovider
    /**
     * Starts null; nothing here creates the list.
     */
    public List<DatasyncParams.Actions> ActionList;
    public long filelenght;
}
