package unnamed;

import android.util.Log;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The root of the structure tree.
 */
public class StructTreeRoot extends StructureNode
{
    /** The type name of the structure tree root. **/
    private static final String STRUCT_TREE_ROOT_NAME = "StructTreeRoot";

    /**
     * Default constructor, creates a new structure tree root of type StructTreeRoot.
     */
    public StructTreeRoot()
    {
        super(STRUCT_TREE_ROOT_NAME);
    }

    /**
     * Constructor from a given dictionary.
     *
     * @param dict the dictionary of the structure tree root
     */
    public StructTreeRoot( pr dict )
    {
    	super( dict );
    }

    /**
     * Returns the wr.U1 entry as a structure node.
     *
     * @return the node, or null if the entry isn't a dictionary
     */
    public NameTreeNode getKidsTree()
    {
        nr kObj = g().C(wr.U1);
        if (kObj instanceof pr)
        {
            return new StructureElementNameTree((pr)kObj);
        }
        // the entry is missing or not a dictionary
        return null;
    }
    
    /**
     * Returns the wr.h2 entry as it is stored.
     * 
     * @return the raw entry, or null if it is missing
     */
    public nr getKidsObject()
    {
        return g().C(wr.h2);
    }
    
    /**
     * Returns the wr.h2 entry as a number, looking one level deeper when the entry is a dictionary.
     *
     * @return the number, or null if there is none
     */
    @Deprecated
    public lr getKidsNumber()
    {
        pr dict = g();
        // A dictionary entry is searched once more under the same key wr.h2. A nested value that
        // is not a number gives null, and no deeper level is tried.
        nr kObj = dict.C(wr.h2);
        if (kObj instanceof pr)
        {
            nr sObj = ((pr)kObj).C(wr.h2);
            if (sObj instanceof lr)
            {
                return (lr)sObj;
            }
        }
        else if (kObj instanceof lr)
        {
            return (lr)kObj;
        }
        return null;
    }

    /**
     * Returns the wr.w3 entry as a tree of ParentTreeValue values.
     * 
     * @return the tree, or null if the entry isn't a dictionary
     */
    public NumberTreeNode getTypedKidsTree()
    {
        nr kObj = g().C(wr.w3);
        if (kObj instanceof pr)
        {
            return new NumberTreeNode((pr)kObj, ParentTreeValue.class);
        }
        return null;
    }
    /**
     * Returns the integer stored under wr.x3.
     *
     * @return the key, or -1 if it is missing
     */
    public int getNextKey()
    {
        return g().U(wr.x3,null, -1 );
    }

    /**
     * Returns the mapping stored under wr.N3.
     *
     * @return the mapping, or an empty map if there is none or it can't be read
     */
    public Map<String,Object> getRoleMap()
    {
        nr nObj = g().C(wr.N3);
        if (nObj instanceof pr)
        {
            try
            {
                // A read failure is logged and falls through to the empty map.
                return qr.a((pr)nObj);
            }
            catch (IOException e)
            {
                Log.e("PdfBox-Android", e.getMessage(), e);
            }
        }
        // The fallback is a new map on every call, so changing it does not change the dictionary.
        return new HashMap<>();
    }

    /**
     * Sets the wr.U1 entry.
     *
     * @param structureTreeRoot the node to store
     */
    public void setKidsTree(NameTreeNode structureTreeRoot)
    {
        // Writes wr.U1, which getKidsTree reads. wr.h2 is a separate entry.
        g().e0(wr.U1,  structureTreeRoot);
    }

    /**
     * Sets the wr.h2 entry as it is given.
     *
     * @param structureTreeRoot the object to store
     */
    public void setKidsObject(nr structureTreeRoot)
    {
        // Writes the same key that getKidsObject and getKidsNumber read.
        g().d0(wr.h2,  structureTreeRoot);
    }   

    /**
     * Sets the wr.w3 entry.
     *
     * @param kArea the tree to store
     */
    public void setTypedKidsTree(NumberTreeNode kArea)
    {
        g().e0(wr.w3,  kArea);
    }

    /**
     * Sets the integer stored under wr.x3.
     *
     * @param key the value to store
     */
    public void setNextKey(int key)
    {
        g().c0(wr.x3, key);
    }

    /**
     * Stores the given mapping under wr.N3, replacing the previous one.
     *
     * @param roleMap the mapping to store
     */
    public void setRoleMap(Map<String, String> roleMap)
    {
        // Builds a new dictionary, so keys absent from roleMap are dropped, and a null roleMap
        // throws NullPointerException. Keys go through wr.p; values are stored as given.
        pr names = new pr();
        for (Map.Entry<String, String> entry : roleMap.entrySet())
        {
            String key = entry.getKey();
            String value = entry.getValue();
            names.g0(wr.p(key), value);
        }
        g().d0(wr.N3, names);
    }
}
