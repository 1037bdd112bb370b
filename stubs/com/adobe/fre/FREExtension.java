// Stand-in for the AIR runtime's FREExtension: the class the runtime loads, which makes contexts.
package com.adobe.fre;

public interface FREExtension {
    FREContext createContext(String extName);

    void initialize();

    void dispose();
}
