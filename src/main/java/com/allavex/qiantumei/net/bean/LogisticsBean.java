/*
 * Model of a shipment's tracking: the goods picture and name, the tracking code and shipper, and
 * traces. Traces is a list of entries, each with acceptTime and acceptStation kept as strings, so
 * times are shown as received.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class LogisticsBean extends BaseBean {
    private String pic;
    private String name;
    private String logisticCode;
    private String shipper;
    private List<TracesBean> traces;

    public String getPic() {
        return pic;
    }

    public String getName() {
        return name;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public String getShipper() {
        return shipper;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public static class TracesBean {
        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }
    }
}
