/*
 * Registers the extension's two native functions under the names ActionScript calls them by,
 * helloWorld and getVideoState. A new map is built on every call, and dispose has nothing to free.
 */
package com.obrozo.helloane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class HelloContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions()
    {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        functions.put("helloWorld", new HelloWorldFunction());
        functions.put("getVideoState", new GetVideoStateFunction());
        return functions;
    }

    @Override
    public void dispose()
    {
    }
}
