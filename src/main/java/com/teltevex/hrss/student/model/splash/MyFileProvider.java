/*
 * FileProvider subclass that adds no members, so all of its behaviour comes from the androidx
 * FileProvider.
 */
package com.teltevex.hrss.student.model.splash;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
