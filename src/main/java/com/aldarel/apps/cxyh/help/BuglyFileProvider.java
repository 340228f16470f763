package com.aldarel.apps.cxyh.help;

import androidx.core.content.FileProvider;

/**
 * @description 公用的错误日志provider
 */
public class BuglyFileProvider extends FileProvider {
}
