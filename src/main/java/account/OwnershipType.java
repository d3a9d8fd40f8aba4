/*
 * Ownership kinds; PERSONAL matches the ownershiptype preference's default string.
 */
package account;

public enum OwnershipType {
    SHARED, PERSONAL, UNKNOWN;
}
