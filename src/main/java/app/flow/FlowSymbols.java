/*
 * Three named G_2 marker constants, shared so that every user refers to the same objects.
 */
package app.flow;

import sd.G_2;

public abstract class FlowSymbols {
   public static final G_2 NULL = new G_2("NULL");
   public static final G_2 UNINITIALIZED = new G_2("UNINITIALIZED");
   public static final G_2 DONE = new G_2("DONE");
}
