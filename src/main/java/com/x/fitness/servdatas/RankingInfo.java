/*
 * Holds one leaderboard row: a type code, the user's id, nickname and avatar URL, the score value
 * and the rank number. Only type is boxed. value and rankNo are primitives and default to 0, so an
 * unset row ranks as 0 with a score of 0.
 */
package com.x.fitness.servdatas;

import androidx.annotation.NonNull;

public class RankingInfo extends BaseInfo {

    private Integer type;// 运动方式

    private String userId;//用户id

    private String nickname;//用户昵称

    private String avatarUrl;// 用户头像

    /**
     * A primitive int, so a row whose score was never set reports 0 rather than null. Consumers
     * cannot tell "no score" from a real zero.
     */
    private int value;// 最大、成绩

    /**
     * Also a primitive that defaults to 0. Nothing here enforces that rank numbers are positive or
     * unique across rows.
     */
    private int rankNo;// 排序号

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRankNo() {
        return rankNo;
    }

    public Integer getType() {
        return type;
    }

    public String getUserId() {
        return userId;
    }

    public int getValue() {
        return value;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRankNo(int rankNo) {
        this.rankNo = rankNo;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @NonNull
    @Override
    public String toString() {
        // The text is labelled "RankingDo" and prints all six fields. String fields are
        // single-quoted, and null strings appear as 'null'.
        final StringBuilder sb = new StringBuilder("RankingDo{");
        sb.append("type=").append(type);
        sb.append(", userId='").append(userId).append('\'');
        sb.append(", nickname='").append(nickname).append('\'');
        sb.append(", avatarUrl='").append(avatarUrl).append('\'');
        sb.append(", value=").append(value);
        sb.append(", rankNo=").append(rankNo);
        sb.append('}');
        return sb.toString();
    }
}
