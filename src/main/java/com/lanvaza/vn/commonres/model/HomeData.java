/*
 * Bucketed view of the home activities: the constructor keeps the full list, while the separate
 * lists and single slots start empty or null until setters fill them.
 */
package com.lanvaza.vn.commonres.model;

import androidx.annotation.Keep;
import java.util.ArrayList;
import java.util.List;

/**
 * The home page's activities, sorted into their places by ActivityRepository.
 */
@Keep
public class HomeData {
    /**
     * Stored exactly as passed to the constructor, with no copy or null check, so it may be null.
     */
    private List<ActivityItem2> allAds;
    /**
     * These start as empty ArrayLists, so readers get an empty list rather than null unless a
     * setter passes null.
     */
    private List<ActivityItem2> banners = new ArrayList<>();
    private List<ActivityItem2> bulletins = new ArrayList<>();
    private List<ActivityItem2> homeMarkets = new ArrayList<>();
    /**
     * Single slots that stay null until setLottery or setPopup is called.
     */
    private ActivityItem2 lottery;
    private ActivityItem2 popup;

    public HomeData(List<ActivityItem2> allAds) {
        this.allAds = allAds;
    }

    public List<ActivityItem2> getAllAds() {
        return allAds;
    }

    public void setAllAds(List<ActivityItem2> allAds) {
        this.allAds = allAds;
    }

    public List<ActivityItem2> getBanners() {
        return banners;
    }

    public void setBanners(List<ActivityItem2> banners) {
        this.banners = banners;
    }

    public List<ActivityItem2> getBulletins() {
        return bulletins;
    }

    public void setBulletins(List<ActivityItem2> bulletins) {
        this.bulletins = bulletins;
    }

    public List<ActivityItem2> getHomeMarkets() {
        return homeMarkets;
    }

    public void setHomeMarkets(List<ActivityItem2> homeMarkets) {
        this.homeMarkets = homeMarkets;
    }

    public ActivityItem2 getLottery() {
        return lottery;
    }

    public void setLottery(ActivityItem2 lottery) {
        this.lottery = lottery;
    }

    public ActivityItem2 getPopup() {
        return popup;
    }

    public void setPopup(ActivityItem2 popup) {
        this.popup = popup;
    }
}
