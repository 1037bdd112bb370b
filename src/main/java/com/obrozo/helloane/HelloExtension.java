/*
 * Native extension entry point: createContext returns a new HelloContext for every name passed,
 * and initialize and dispose do nothing.
 */
package com.obrozo.helloane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class HelloExtension implements FREExtension {
 
    @Override
    public FREContext createContext(String extName)
    {
        return new HelloContext();
    }
 
    /**
    * @method initializer
    */
    @Override
    public void initialize(){
    }
 
    /**
    * @method disposer
    */
    @Override
    public void dispose()
    {
    }

 
}
