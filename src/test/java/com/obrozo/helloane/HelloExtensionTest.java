/*
 * Runs the extension's two functions under Robolectric against external storage that is a fresh
 * temporary folder for each test. Everything is read or written under the .com.qilu.record folder
 * of that storage. helloWorld is expected to put the text of videoneed/videoneed.log in front of
 * its argument. getVideoState is expected to write its argument to videostate/videostate.log.
 * Either one creates the record folder with a .nomedia file when that folder is missing. With
 * storage removed, both are expected to return null and create no files.
 */
package com.obrozo.helloane;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelloExtensionTest {

    @Rule
    public TemporaryFolder storage = new TemporaryFolder();

    private Path base;
    private Map<String, FREFunction> functions;

    @Before
    public void pointExternalStorageAtTemporaryFolder() {
        // Storage must be redirected before any call, so files land only in the temporary folder
        // and are deleted after each test.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath());
        base = storage.getRoot().toPath().resolve(".com.qilu.record");
        functions = new HelloExtension().createContext("").getFunctions();
    }

    /**
     * The context passed is null, so these tests pass only while the functions ignore it. An
     * unknown name makes functions.get return null, which throws here.
     */
    private FREObject call(String name, String argument) {
        return functions.get(name).call(null, new FREObject[] {FREObject.newObject(argument)});
    }

    private void removeExternalStorage() {
        // Points storage at a path that is never created, which is how these tests imitate a
        // missing SD card.
        ShadowEnvironment.setExternalStorageDirectory(storage.getRoot().toPath().resolve("absent"));
    }

    @Test
    public void helloWorldReturnsTheLogFollowedByTheArgument() throws Exception {
        Files.createDirectories(base.resolve("videoneed"));
        Files.write(base.resolve("videoneed/videoneed.log"), "[1,2]".getBytes(StandardCharsets.UTF_8));

        assertEquals("[1,2]hello", call("helloWorld", "hello").getAsString());
        assertFalse("an existing folder gets no .nomedia", Files.exists(base.resolve(".nomedia")));
    }

    @Test
    public void helloWorldWithoutLogReturnsNullTextAndCreatesTheFolders() {
        // nullhello is what Java string concatenation gives for a null log text followed by hello.
        assertEquals("nullhello", call("helloWorld", "hello").getAsString());
        assertTrue(Files.isRegularFile(base.resolve(".nomedia")));
        assertTrue(Files.isDirectory(base.resolve("videoneed")));
    }

    @Test
    public void helloWorldWithoutExternalStorageReturnsNull() {
        removeExternalStorage();
        // A null result is expected rather than an exception, and the record folder must not be
        // created.
        assertNull(call("helloWorld", "hello"));
        assertFalse(Files.exists(base));
    }

    @Test
    public void getVideoStateWritesTheArgumentAsUtf8ReplacingTheLastState() throws Exception {
        Path log = base.resolve("videostate/videostate.log");

        // The first state is longer than the second, so the byte check below also proves the old
        // content is replaced, not appended to or left as a trailing tail.
        assertNull(call("getVideoState", "播放中 longer state"));
        assertNull(call("getVideoState", "暂停"));

        // Comparing raw bytes fixes the encoding to UTF-8, since the non-ASCII text would give
        // other bytes in another charset.
        assertArrayEquals("暂停".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(log));
        assertTrue(Files.isRegularFile(base.resolve(".nomedia")));
    }

    @Test
    public void getVideoStateWithoutExternalStorageWritesNothing() {
        removeExternalStorage();
        assertNull(call("getVideoState", "playing"));
        // Checks the whole temporary root, not just base, so nothing at all may be written,
        // including the absent folder.
        assertEquals(0, storage.getRoot().list().length);
    }
}
