/*
 * Keeps its own copy of a table of entries and flattens the stored values into one g_2, with each
 * value converted through PairedAlgorithmInfo.getInstance. The constructor copies the caller's
 * table, so keys the caller adds or removes afterwards do not change this table. toVector reads
 * only that copy.
 */
package asn1.cms;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import pg.g_2;

public class AttributeTable
{
    private Hashtable      attributes = new Hashtable();

    public AttributeTable(
        Hashtable      attrs)
    {
        this.attributes = this.copyTable(attrs);
    }

    /**
     * Copies entries one key at a time into a new Hashtable. The keys and values themselves are
     * shared, not duplicated, and a null table throws NullPointerException at keys().
     */
    private Hashtable copyTable(
        Hashtable in)
    {
        Hashtable       out = new Hashtable();

        Enumeration     e = in.keys();

        while (e.hasMoreElements())
        {
            Object  key = e.nextElement();

            out.put(key, in.get(key));
        }

        return out;
    }

    /**
     * Return all stored entries in one vector, expanding entries that hold several values.
     */
    public g_2 toVector() {
        g_2 stringBuilder = new g_2();

        // Hashtable enumeration has no fixed order, so the entries in the result need not follow
        // insertion order.
        Enumeration eq = attributes.elements();


        while (eq.hasMoreElements())
        {
            Object obj = eq.nextElement();

            // A Vector value holds several entries, and each element is converted and added
            // separately rather than the Vector itself.
            if (obj instanceof Vector)
            {
                Enumeration et = ((Vector) obj).elements();

                while (et.hasMoreElements())
                {
                	stringBuilder.a(PairedAlgorithmInfo.getInstance(et.nextElement()));
                }
            }
            else
            {
            	stringBuilder.a(PairedAlgorithmInfo.getInstance(obj));
            }
        }

        return stringBuilder;
    }
}
