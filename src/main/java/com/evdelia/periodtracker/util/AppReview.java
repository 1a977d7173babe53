package com.evdelia.periodtracker.util;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Asks Play for a review flow when a screen starts, and shows it when a rating trigger fires.
 */
public class AppReview {
    private ReviewManager reviewManager;
    private ReviewInfo reviewInfo;

    /**
     * The request runs in the background. reviewInfo stays null until it succeeds, and stays null
     * for good if it fails.
     */
    public void init(Activity activity) {
        reviewManager = ReviewManagerFactory.create(activity);
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                reviewInfo = task.getResult();
            }
        });
    }

    /** Shows the review dialog once Play has handed over a flow; before that it does nothing. */
    public void launchReviewDialog(Activity activity) {
        if (reviewInfo != null) {
            // Play decides whether the dialog actually appears. Nothing reports back whether the
            // user rated.
            reviewManager.launchReviewFlow(activity, reviewInfo);
        }
    }
}
