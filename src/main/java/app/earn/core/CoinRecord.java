/*
 * Carries one earning record's title, date and coin amount as strings, and getBalance returns the
 * coin field.
 */
package app.earn.core;

/**
 * Plain holder for one tb_data row; a field is null where its column is NULL.
 */
public class CoinRecord {
    public String title;
    public String date;
    public String coin;

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getBalance() {
        return coin;
    }
}
