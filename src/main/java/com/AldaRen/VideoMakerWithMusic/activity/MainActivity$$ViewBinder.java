/*
 * Connects MainActivity to its layout for ButterKnife. bind finds the command input, the output
 * container and the run button by id in the source and casts them into the target's fields. It
 * then routes button clicks to onRun. unbind sets all three fields to null so the views are no
 * longer held after the activity is done.
 */
package com.AldaRen.VideoMakerWithMusic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.AldaRen.VideoMakerWithMusic.R;

public class MainActivity$$ViewBinder<T extends com.AldaRen.VideoMakerWithMusic.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with an exception naming the field when the id is absent, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.command, "field 'commandEditText'");
    target.commandEditText = finder.castView(view, R.id.command, "field 'commandEditText'");
    view = finder.findRequiredView(source, R.id.command_output, "field 'outputLayout'");
    target.outputLayout = finder.castView(view, R.id.command_output, "field 'outputLayout'");
    view = finder.findRequiredView(source, R.id.run_command, "field 'runButton' and method 'onRun'");
    target.runButton = finder.castView(view, R.id.run_command, "field 'runButton'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap starts only one
    // onRun.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onRun(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.commandEditText = null;
    target.outputLayout = null;
    target.runButton = null;
  }
}
