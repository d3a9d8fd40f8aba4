/*
 * Builds a tree of object identifiers from one root through branch calls. ROOT_VERSION gives
 * VERSION_1, and most constants branch from VERSION_1 with a multi-part suffix. VERSION_1_6,
 * VERSION_2_1_1 and VERSION_2_1_2 in turn act as parents for single-part branches. Interface
 * fields initialize in declaration order, so each parent must stay above its children.
 */
package app.constants.versions;

import asn1.ObjectIdentifier;

/**
 * Object identifiers branched from a common root identifier.
 */
public interface VersionConstants {


    ObjectIdentifier ROOT_VERSION = new ObjectIdentifier("");

    ObjectIdentifier VERSION_1 = ROOT_VERSION.branch("1");

    ObjectIdentifier VERSION_1_2_2 = VERSION_1.branch("1.2.2");

    ObjectIdentifier VERSION_1_2_3 = VERSION_1.branch("1.2.3");

    ObjectIdentifier VERSION_1_4_1 = VERSION_1.branch("1.4.1");

    ObjectIdentifier VERSION_1_4_2 = VERSION_1.branch("1.4.2");


    ObjectIdentifier VERSION_1_1_1 = VERSION_1.branch("1.1.1");

    ObjectIdentifier VERSION_1_1_2 = VERSION_1.branch("1.1.2");

    ObjectIdentifier VERSION_1_3_2 = VERSION_1.branch("1.3.2");

    ObjectIdentifier VERSION_1_3_3 = VERSION_1.branch("1.3.3");

    ObjectIdentifier VERSION_1_6 = VERSION_1.branch("1.6");

    /**
     * Reached in two branch steps: "1.6" on VERSION_1, then "1" on that result. Moving VERSION_1_6
     * below this line would not compile, since an initializer cannot read a later field by simple
     * name.
     */
    ObjectIdentifier VERSION_1_6_1 = VERSION_1_6.branch("1");

    ObjectIdentifier VERSION_1_6_2 = VERSION_1_6.branch("2");

    ObjectIdentifier VERSION_2_1_1 = VERSION_1.branch("2.1.1");

    ObjectIdentifier VERSION_2_1_1_1 = VERSION_2_1_1.branch("1");

    ObjectIdentifier VERSION_2_1_1_2 = VERSION_2_1_1.branch("2");

    ObjectIdentifier VERSION_2_1_1_3 = VERSION_2_1_1.branch("3");

    ObjectIdentifier VERSION_2_1_1_4 = VERSION_2_1_1.branch("4");

    ObjectIdentifier VERSION_2_1_2 = VERSION_1.branch("2.1.2");

    ObjectIdentifier VERSION_2_1_2_1 = VERSION_2_1_2.branch("1");

    ObjectIdentifier VERSION_2_1_2_2 = VERSION_2_1_2.branch("2");

    ObjectIdentifier VERSION_2_1_2_3 = VERSION_2_1_2.branch("3");

    ObjectIdentifier VERSION_2_5_1_1 = VERSION_1.branch("2.5.1.1");

}
