/*
 * Declares twelve object identifiers as interface constants, so each is implicitly public, static
 * and final and is created once when the interface initializes. Unlike the version identifiers,
 * none is derived from another through branch.
 */
package app.constants.keys;

import asn1.ObjectIdentifier;

/**
 * Standalone object identifiers, each built directly rather than branched from another.
 */
public interface TagConstants {

    ObjectIdentifier TAG_A = new ObjectIdentifier("");

    ObjectIdentifier TAG_B = new ObjectIdentifier("");

    ObjectIdentifier TAG_C = new ObjectIdentifier("");

    ObjectIdentifier TAG_D = new ObjectIdentifier("");

    ObjectIdentifier TAG_E = new ObjectIdentifier("");

    ObjectIdentifier TAG_F = new ObjectIdentifier("");

    ObjectIdentifier TAG_G = new ObjectIdentifier("");

    ObjectIdentifier TAG_H = new ObjectIdentifier("");

    ObjectIdentifier TAG_I = new ObjectIdentifier("");

    ObjectIdentifier TAG_J = new ObjectIdentifier("");

    ObjectIdentifier TAG_K = new ObjectIdentifier("");

    ObjectIdentifier TAG_L = new ObjectIdentifier("");
}
