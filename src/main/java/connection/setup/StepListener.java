package connection.setup;

/**
 * Receives progress callbacks for each {@link AuditStep} of the connection setup.
 */
public interface StepListener {

    void onStepStarted(AuditStep step);

    void onStepCompleted(AuditStep step);

    /**
     * Both a failed step and a completed step count as finished in AuditStepState.isFinished.
     */
    void onStepFailed(AuditStep step);

}
