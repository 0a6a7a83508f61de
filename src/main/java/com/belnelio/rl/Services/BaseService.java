package com.belnelio.rl.Services;

import android.content.Context;
import android.content.Intent;

import com.belnelio.rl.LogicControler;
import com.belnelio.rl.Utils.Json;
import com.belnelio.rl.Utils.Shared;

import java.lang.reflect.Method;

/**
 * Base for services that are called by method name from a Json request. Only names registered
 * through SetValidFunctions are dispatched.
 */
public class BaseService
{
    protected LogicControler _LogicControler = null;
    private String _strAllValidFunctions = "";
    private String[] _allValidNames = null;
    protected Boolean _bEnable = false;
    protected Json _json = null;
    protected Json _jsonCb = null;
    protected boolean _bCallBack = true;

    protected long _StartTime = 0;
    protected String _strCB = "";

    public BaseService()
    {
        _LogicControler = LogicControler.getInstance();
    }

    public void InitStartTime()
    {
        _StartTime = System.nanoTime();
    }

    public boolean IsEnable()
    {
        return _bEnable;
    }

    protected void SetValidFunctions(String strCommands)
    {
        // Whitespace is stripped before splitting, so "GetData , AddEvents" becomes ["GetData",
        // "AddEvents"].
        _strAllValidFunctions = strCommands.replaceAll("\\s", "");
        _allValidNames = _strAllValidFunctions.split(",");
    }

    public void ExecuteCommand(Json json)
    {
        String fn = json.GetVal("fn");
        ExecuteCommand(fn, json);
    }

    /**
     * Error "2" means the name is not registered. Error "1" means the lookup or the invocation
     * threw. _json is cleared afterwards, so deferred work must copy what it needs first.
     */
    public void ExecuteCommand(String functionName, Json json)
    {
        if (IsValidInterface(functionName))
        {

            if(!ExecuteFunc(functionName, json)) {
                ExecuteFuncError(functionName, "1");
            }
        }
        else
        {
            ExecuteFuncError(functionName, "2");
        }

        _json = null;
    }

    // Invokes the public no-argument method with the given name on this service
    public boolean ExecuteFunc(String functionName, Json json)
    {
        try
        {
            _json = json;
            // Only public methods with no parameters are found. The request reaches the method
            // through _json, which is set just above.
            Method method = this.getClass().getMethod(functionName);
            method.invoke(this);
        }
        catch (Exception e)
        {
            return false;
        }
        return true;
    }

    private void ExecuteFuncError(String functionName, String errorCode)
    {
        _LogicControler.ShowAlertDebug("Func Name Not Found: " + functionName + " " + errorCode);
    }

    private boolean IsValidInterface(String functionName)
    {
        return Shared.getInstance().IsStrExist(functionName,_allValidNames);
    }

    //////////////////////////////////////////////////-- CallBack ---/////////////////////////////////////////////////////////
    protected void OnCallBack(int type)
    {
        // When _json is set, _jsonCb is that same object. The reply therefore carries the request
        // keys plus anything added.
        InitJsonCb();

        if (_json != null)
        {
            String cb = _json.GetVal("cb");
            _jsonCb.AddToJson("cb", cb);
            // JavaScript is called only when the request carried a non-empty "cb".
            if (IsCallBack(cb))
            {
                _LogicControler.CallJavaScript(_jsonCb, type);
            }
        }

        // Reset so the next request starts with no reply, callbacks on, and no request.
        _jsonCb = null;
        _bCallBack = true;
        _json = null;
    }
    /**
     * Encodes booleans as "true"/"false"; AddToJsonCbBool uses "YES"/"NO" instead.
     */
    public void AddToJsonCbBooltruefalse(String key, boolean val)
    {
        String valString = val ? "true" : "false";
        AddToJsonCb(key, valString);
    }
    public void AddToJsonCbBool(String key, boolean val)
    {
        String valString = val ? "YES" : "NO";
        AddToJsonCb(key, valString);
    }
    private boolean IsCallBack(String strCallBackFunction)
    {
        return strCallBackFunction.length() > 0;
    }

    public void AddToJsonAndCallBack(String key, String strVal, int type)
    {
        AddToJsonCb(key, strVal);
        // With _bCallBack false, the value is only stored and no reply is sent.
        if (_bCallBack)
            OnCallBack(type);
    }
    public void AddToJsonCb(String key, String strVal)
    {
        InitJsonCb();
        _jsonCb.AddToJson(key, strVal);
    }
    protected void InitJsonCb()
    {
        _jsonCb = GetInitJsonCb(_json);
    }

    protected Json GetInitJsonCb(Json json)
    {
        if (json == null)
            return new Json();
        return json;
    }

    protected BaseService GetCurrentServiceByName(String sevrviceName)
    {
        return _LogicControler.GetCurrentServiceByName(sevrviceName);
    }

    protected void StartActivity(Intent intent)
    {
        Context context = Shared.getInstance().GetMainActivity();
        context.startActivity(intent);
    }

    ////////////////////////////////// should be in Math function !!!!!!!/////////////////////////
    public double publicSum(int num1, double num2)
    {
        // The int is widened to double, e.g. 2 + 0.5 = 2.5.
        return num1 + num2;
    }
}
