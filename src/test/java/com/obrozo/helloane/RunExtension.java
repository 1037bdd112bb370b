/*
 * Plays the host's part for a manual run. It initializes the extension and creates a context, then
 * calls each named function with one string argument and prints the name and result. At the end it
 * disposes the context and then the extension.
 */
package com.obrozo.helloane;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.file.Paths;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Does the AIR runtime's part under Robolectric, Android's host here; surefire runs it only when
 * named: mvn -q test -Dtest=RunExtension -Dstorage=FOLDER -Dcalls="helloWorld=hi;getVideoState=playing"
 */
@RunWith(RobolectricTestRunner.class)
public class RunExtension {

    @Test
    public void run() {
        // A missing -Dstorage makes Paths.get throw NullPointerException, and a relative folder
        // resolves against the working directory.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(System.getProperty("storage")).toAbsolutePath());
        HelloExtension extension = new HelloExtension();
        extension.initialize();
        FREContext context = extension.createContext("");
        Map<String, FREFunction> functions = context.getFunctions();
        for (String call : System.getProperty("calls").split(";")) {
            // The limit of 2 lets an argument contain =: getVideoState=a=b passes a=b. A call with
            // no = leaves pair[1] missing, so the next line throws.
            String[] pair = call.split("=", 2);
            FREObject result = functions.get(pair[0]).call(context, new FREObject[] {FREObject.newObject(pair[1])});
            System.out.println(pair[0] + ": " + (result == null ? null : result.getAsString()));
        }
        context.dispose();
        extension.dispose();
    }
}
