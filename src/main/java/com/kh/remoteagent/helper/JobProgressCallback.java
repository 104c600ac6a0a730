package com.kh.remoteagent.helper;

/**
 * Progress reports: a step starting with its length, then the amount done and current operation.
 */
public interface JobProgressCallback {
    public void onStepStart(int jobLength, String StepTitle) ;
    public void onRunning(int jobProcessed, String CurrentOperation) ;
}
