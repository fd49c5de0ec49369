package ui.dlg.packager.utils.engine;

import java.util.ArrayList;
import java.util.List;

import ui.data.common.collection.StringVector;
import ui.utils.collection.couples.Pair;

/**
 * Conversions between the engine's string vectors and Java lists.
 */
public class TransformUtils
{
    /** @return a new engine vector holding the strings in order */
    public static StringVector listToVector(List<String> list)
    {
        StringVector vector = new StringVector();
        for (String s : list)
        {
            vector.add(s);
        }
        return vector;
    }

    /** @return a new list holding the strings of the vector in order */
    public static ArrayList<String> vectorToList(StringVector vector)
    {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < vector.size(); i++)
        {
            list.add(vector.get(i));
        }
        return list;
    }

    /**
     * Reads the vector as name, value, name, value... An odd last entry gets an empty value.
     */
    public static ArrayList<Pair<String, String>> vectorToPair(StringVector vector)
    {
        ArrayList<Pair<String, String>> pairs = new ArrayList<>();
        for (int i = 0; i < vector.size(); i += 2)
        {
            pairs.add(new Pair<>(vector.get(i), i + 1 < vector.size() ? vector.get(i + 1) : ""));
        }
        return pairs;
    }
}
