/*
 * Marks an MVP view type, which needs only the progress-bar show and hide calls.
 */
package com.ralleria.masterclass.fww.mvp;

public interface BaseView extends ProgressBarProvider {
}
