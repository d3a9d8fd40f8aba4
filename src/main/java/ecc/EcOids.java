/*
 * Declares object identifier constants as interface fields, which are implicitly public static
 * final. Most are derived by calling g0 with an arc string on one of two roots built from dotted
 * strings. Two are taken as they are from n_2. Constants exist only for the arc numbers listed,
 * not for every number in a range.
 */
package ecc;

import pg.u_2;

import Og.n_2;

public
interface EcOids {
 /**
  * This root has to be declared before the fields that call g0 on it, because interface fields are
  * initialized in textual order and a forward reference here would not compile.
  */
 u_2 secgRoot = new u_2("1.3.132.0");

 u_2 secgArc1 = secgRoot.g0("1");
 u_2 secgArc2 = secgRoot.g0("2");
 u_2 secgArc3 = secgRoot.g0("3");
 u_2 secgArc4 = secgRoot.g0("4");
 u_2 secgArc5 = secgRoot.g0("5");
 u_2 secgArc6 = secgRoot.g0("6");
 u_2 secgArc7 = secgRoot.g0("7");
 u_2 secgArc8 = secgRoot.g0("8");
 u_2 secgArc9 = secgRoot.g0("9");
 u_2 secgArc10 = secgRoot.g0("10");

 u_2 secgArc15 = secgRoot.g0("15");
 u_2 secgArc16 = secgRoot.g0("16");
 u_2 secgArc17 = secgRoot.g0("17");
 u_2 secgArc22 = secgRoot.g0("22");
 u_2 secgArc23 = secgRoot.g0("23");
 u_2 secgArc24 = secgRoot.g0("24");
 u_2 secgArc25 = secgRoot.g0("25");
 u_2 secgArc26 = secgRoot.g0("26");
 u_2 secgArc27 = secgRoot.g0("27");
 u_2 secgArc28 = secgRoot.g0("28");
 u_2 secgArc29 = secgRoot.g0("29");
 u_2 secgArc30 = secgRoot.g0("30");
 u_2 secgArc31 = secgRoot.g0("31");
 u_2 secgArc32 = secgRoot.g0("32");

 u_2 secgArc33 = secgRoot.g0("33");
 u_2 secgArc34 = secgRoot.g0("34");
 u_2 secgArc35 = secgRoot.g0("35");
 u_2 secgArc36 = secgRoot.g0("36");
 u_2 secgArc37 = secgRoot.g0("37");
 u_2 secgArc38 = secgRoot.g0("38");
 u_2 secgArc39 = secgRoot.g0("39");
 /**
  * These two are not derived from either root here, so they are the same instances that n_2 holds.
  */
 u_2 ecSignatureOid = n_2.E3;
 u_2 ecKeyAgreementOid = n_2.K3;

 /**
  * A second root, whose derived constants pass two-part arc strings such as "11.0" rather than a
  * single number.
  */
 u_2 secgRoot1 = new u_2("1.3.132.1");

 u_2 ecArc11_0 = secgRoot1.g0("11.0");
 u_2 ecArc11_1 = secgRoot1.g0("11.1");
 u_2 ecArc11_2 = secgRoot1.g0("11.2");
 u_2 ecArc11_3 = secgRoot1.g0("11.3");

 u_2 ecArc14_0 = secgRoot1.g0("14.0");
 u_2 ecArc14_1 = secgRoot1.g0("14.1");
 u_2 ecArc14_2 = secgRoot1.g0("14.2");
 u_2 ecArc14_3 = secgRoot1.g0("14.3");

 u_2 ecArc15_0 = secgRoot1.g0("15.0");
 u_2 ecArc15_1 = secgRoot1.g0("15.1");

 u_2 ecArc15_2 = secgRoot1.g0("15.2");
 u_2 ecArc15_3 = secgRoot1.g0("15.3");

 u_2 ecArc16_0 = secgRoot1.g0("16.0");
 u_2 ecArc16_1 = secgRoot1.g0("16.1");
 u_2 ecArc16_2 = secgRoot1.g0("16.2");
 u_2 ecArc16_3 = secgRoot1.g0("16.3");
}
