/*
 * Stand-in for the Umeng update service's answer (the service is not rebuilt).
 */
package com.umeng.update;

import java.io.Serializable;

public class UpdateResponse implements Serializable {
}
