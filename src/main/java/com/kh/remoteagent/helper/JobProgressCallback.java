package com.kh.remoteagent.helper;

/**
 * Progress reports: a step starting, then its percent and current operation.
 */
public interface JobProgressCallback {
    public void onStepStart(int StepId, String StepTitle) ;
    public void onRunning(int percent, String CurrentOperation) ;
}
