/*
 * Holds one tb_history row as text fields, filled directly by EarnDatabase.getHistory; each getter
 * returns its field unchanged.
 */
package app.earn.core;

public class HistoryRecord {
    public String status;
    public String title;
    public String coin;
    public String date;

    public String getCoin() {
        return coin;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
