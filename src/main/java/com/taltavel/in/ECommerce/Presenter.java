package com.taltavel.in.ECommerce;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

/**
 * Moves between the fragments of one screen's container. A fragment opened "again" goes on top
 * of the current one and is undone by a step back; the other moves replace what is shown.
 * Transactions are committed asynchronously.
 */
public class Presenter {
    private final FragmentActivity activity;
    private final int containerId;

    public Presenter(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    private FragmentManager manager() {
        return activity.getSupportFragmentManager();
    }

    /** Shows fragment in place of whatever the container holds. */
    public void navigateTo(Fragment fragment) {
        manager().beginTransaction().replace(containerId, fragment).commit();
    }

    /** Shows fragment on top of the current one; a step back returns to it. */
    public void navigateToAgain(Fragment fragment) {
        manager().beginTransaction().add(containerId, fragment).addToBackStack(null).commit();
    }

    public void navigateWithBundle(Fragment fragment, Bundle args) {
        fragment.setArguments(args);
        navigateToAgain(fragment);
    }

    /** Replaces current, and whatever else the container holds, with next. */
    public void navigateReplacingCurrentWithBundle(Fragment current, Fragment next, Bundle args) {
        next.setArguments(args);
        manager().beginTransaction().remove(current).replace(containerId, next).commit();
    }

    /** Undoes the last move made with navigateToAgain, or closes the screen when there is none. */
    public void oneStepBack() {
        if (manager().getBackStackEntryCount() > 0) {
            manager().popBackStack();
        } else {
            activity.finish();
        }
    }
}
