package com.belnelio.rl.Utils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A request or answer of the page: a flat JSON object whose text form goes to the page as it is.
 */
public class Json
{
    private JSONObject _jsonObject = null;

    public Json()
    {
        _jsonObject = new JSONObject();
    }

    public Json(String strJson) throws JSONException
    {
        _jsonObject = new JSONObject(strJson);
    }

    // A missing key answers "", so callers can test the length
    public String GetVal(String strKey)
    {
        return _jsonObject.optString(strKey, "");
    }

    public boolean GetBoolVal(String strKey)
    {
        return _jsonObject.optBoolean(strKey, false);
    }

    public void AddToJson(String strKey, String strVal)
    {
        try
        {
            _jsonObject.put(strKey, strVal);
        }
        catch (JSONException ex)
        {
        }
    }

    public void AddToJsonInt(String strKey, int iVal)
    {
        try
        {
            _jsonObject.put(strKey, iVal);
        }
        catch (JSONException ex)
        {
        }
    }

    public void ChangeVal(String strKey, String strVal)
    {
        AddToJson(strKey, strVal);
    }

    /**
     * The [key, value] pairs whose key starts with strPrefix.
     */
    public String[][] GetGrupKeys(String strPrefix)
    {
        List<String[]> keys = new ArrayList<>();
        Iterator<String> it = _jsonObject.keys();
        while (it.hasNext())
        {
            String strKey = it.next();
            if (strKey.startsWith(strPrefix))
            {
                keys.add(new String[]{strKey, GetVal(strKey)});
            }
        }
        return keys.toArray(new String[0][]);
    }

    @Override
    public String toString()
    {
        return _jsonObject.toString();
    }
}
