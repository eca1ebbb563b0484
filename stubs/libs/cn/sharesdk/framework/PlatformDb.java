// Stand-in for ShareSDK's PlatformDb (cn.sharesdk, not served by any registry): the signed-in
// user of a platform. The identity comes from a properties file (UTF-8, keys
// "<platform>.userId/.userName/.userGender/.userIcon", e.g. "QQ.userId"): the path in system
// property "sharesdk.identity", else stubs/sharesdk-identity.properties under the working
// directory (the project dir when run from it; it lies outside the compiled source root), else
// the class path resource sharesdk-identity.properties. Keys it lacks fall back to an identity
// made from the device (id from its model and build fingerprint, name from its model).
package cn.sharesdk.framework;

import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class PlatformDb {
    static final String FILE = "sharesdk-identity.properties";

    private String userId, userName, userGender, userIcon;

    synchronized void load(String platform) throws IOException {
        Properties p = read();
        String device = Build.MANUFACTURER + " " + Build.MODEL;
        userId = p.getProperty(platform + ".userId",
                platform.toLowerCase() + "_" + Integer.toHexString((device + Build.FINGERPRINT).hashCode()));
        userName = p.getProperty(platform + ".userName", device);
        userGender = p.getProperty(platform + ".userGender", "");
        userIcon = p.getProperty(platform + ".userIcon", "");
    }

    private static Properties read() throws IOException {
        Properties p = new Properties();
        String path = System.getProperty("sharesdk.identity");
        File file = path != null ? new File(path) : new File("stubs/" + FILE);
        InputStream in = file.isFile() ? new FileInputStream(file)
                : PlatformDb.class.getClassLoader().getResourceAsStream(FILE);
        if (in == null) {
            if (path != null) throw new IOException("no identity file at " + path);
            return p;
        }
        try {
            p.load(new InputStreamReader(in, "UTF-8"));
        } finally {
            in.close();
        }
        return p;
    }

    synchronized void clear() {
        userId = userName = userGender = userIcon = null;
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized String getUserName() {
        return userName;
    }

    /** "m" or "f", or empty when unknown. */
    public synchronized String getUserGender() {
        return userGender;
    }

    public synchronized String getUserIcon() {
        return userIcon;
    }
}
