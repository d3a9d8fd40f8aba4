/*
 * Immutable record of one setup step and its status; copy builds a new instance from its two
 * arguments rather than changing this one, and equality compares step and status by reference.
 */
package connection.setup;

/**
 * A {@link AuditStep} paired with its current {@link StepStatus}.
 */
public final class AuditStepState {

    private final AuditStep step;
    private final StepStatus status;

    public AuditStepState(AuditStep step, StepStatus status) {
        this.step = step;
        this.status = status;
    }

    public AuditStepState(AuditStep step) {
        // New steps start out PENDING.
        this(step, StepStatus.PENDING);
    }

    /**
     * Both arguments are used as given; neither one defaults to this instance's fields.
     */
    public AuditStepState copy(AuditStep step, StepStatus status) {
        return new AuditStepState(step, status);
    }

    /** Whether this step has reached a terminal state ({@link StepStatus#COMPLETED} or {@link StepStatus#FAILED}). */
    public boolean isFinished() {
        return status == StepStatus.COMPLETED || status == StepStatus.FAILED;
    }

    public boolean isCompleted() {
        return status == StepStatus.COMPLETED;
    }

    public AuditStep getStep() {
        return step;
    }

    public StepStatus getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuditStepState)) {
            return false;
        }
        AuditStepState other = (AuditStepState) o;
        if (step != other.step) {
            return false;
        }
        return status == other.status;
    }

    @Override
    public int hashCode() {
        // Uses the common 31 multiplier; a null step or status makes this throw
        // NullPointerException, although the constructor accepts either.
        return step.hashCode() * 31 + status.hashCode();
    }

    @Override
    public String toString() {
        return "AuditStepState(step=" + step + ", status=" + status + ")";
    }

}
