/*
 * Carries one report as a mutable bean: an answer, a date and an error as strings, a nickname, and
 * a numeric token, filled either through the five-argument constructor or by one setter per field.
 */
package com.dravanix.skilltree.Report;

public class ReportData {

    private String answer;
    private String date;
    private String error;
    private String nickname;
    /**
     * Kept as a long, unlike the other fields, so it defaults to 0 rather than null.
     */
    private long token;

    /**
     * Leaves every String field null and token at 0 until the setters run.
     */
    public ReportData() {
    }

    public ReportData(String answer, String date, String error, String nickname, long token) {
        this.answer = answer;
        this.date = date;
        this.error = error;
        this.nickname = nickname;
        this.token = token;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public long getToken() {
        return token;
    }

    public void setToken(long token) {
        this.token = token;
    }
}
