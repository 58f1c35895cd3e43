/*
 * Declares showing and hiding a progress indicator; the MVP fragments and their host activities
 * implement it.
 */
package com.ralleria.masterclass.fww.mvp;

public interface ProgressBarProvider {
    void showProgressBar();

    void hideProgressBar();
}
