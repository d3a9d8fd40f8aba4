package connection.setup;

/**
 * Lifecycle state of a {@link AuditStep}.
 */
public enum StepStatus { PENDING, IN_PROGRESS, COMPLETED, FAILED }
