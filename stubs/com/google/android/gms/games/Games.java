// Stand-in for Google Play games services' Games: the leaderboards keep the last score that each
// connected client submitted to each leaderboard.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class Games {
    public static final Api API = new Api();
    public static final Scope SCOPE_GAMES = new Scope();
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

    public static final class LeaderboardsApi {
        private final Map<GoogleApiClient, Map<String, Long>> mScores = new WeakHashMap<GoogleApiClient, Map<String, Long>>();

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            if (!client.isConnected()) {
                throw new IllegalStateException("GoogleApiClient is not connected yet.");
            }
            // Here a lower score replaces a higher one, whereas real leaderboards keep each
            // player's best.
            mScores.computeIfAbsent(client, c -> new HashMap<String, Long>()).put(leaderboardId, score);
        }

        public Long getSubmittedScore(GoogleApiClient client, String leaderboardId) {
            // The real LeaderboardsApi has no such call.
            return mScores.getOrDefault(client, new HashMap<String, Long>()).get(leaderboardId);
        }
    }
}
