package telnelor.notification;

/**
 * Its simple name names the preferences file that holds the GCM registration id.
 */
public class MyGcmRegister {
}
