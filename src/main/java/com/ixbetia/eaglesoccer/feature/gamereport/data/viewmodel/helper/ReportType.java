package com.ixbetia.eaglesoccer.feature.gamereport.data.viewmodel.helper;

/**
 * 报告的类型
 */

public enum ReportType {
    /**
     * Single-game reports come first and profiles after, each in a player and a team form.
     */
    PLAYER_REPORT,  //个人场内单场报告
    TEAM_REPORT,    //球队单场报告
    PLAYER_PROFILE, //个人score report
    TEAM_PROFILE    //球队report profile
}
