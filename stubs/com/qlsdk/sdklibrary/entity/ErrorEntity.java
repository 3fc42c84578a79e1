// Stand-in for the publisher SDK's error entity, which can't be had here. The stand-in SDK reports no
// failure, so its error type has no values.
package com.qlsdk.sdklibrary.entity;

public class ErrorEntity {
    public enum ERROR_TYPE {
    }
}
