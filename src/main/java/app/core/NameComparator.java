/*
 * Orders String values by passing each pair to NameOrdering.access$2300, shared through instance.
 */
package app.core;

import java.util.Comparator;

class NameComparator implements Comparator
{
   
public static final NameComparator instance = new NameComparator();

    public NameComparator()
    {
    }

    @Override
    public int compare(Object a, Object b)
    {
        // Both arguments are cast to String, so any other element type throws ClassCastException.
        return NameOrdering.access$2300((String) a, (String) b);
    }
}
