/*
 * Static setters that store a supplied banner adapter and linear layout manager in fields of a
 * competition page activity; each sets one field and they can be called in either order.
 */
package app.competition3;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.banner.BannerAdapter;

import com.fendavo.ui.competition.competitionpage.CompetitionPageActivity;

public abstract class CompetitionWiring {
    public static void injectCompetitionBannerAdapter(CompetitionPageActivity competitionPageActivity, BannerAdapter bannerAdapter) {
        competitionPageActivity.competitionBannerAdapter = bannerAdapter;
    }
    
    public static void injectLinearLayoutManager(CompetitionPageActivity competitionPageActivity, LinearLayoutManager linearLayoutManager) {
        competitionPageActivity.linearLayoutManager = linearLayoutManager;
    }
}
