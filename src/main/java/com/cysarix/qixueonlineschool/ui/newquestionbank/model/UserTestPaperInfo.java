package com.cysarix.qixueonlineschool.ui.newquestionbank.model;

import java.util.ArrayList;
import java.util.List;

/**
 * data of /api/userCenter/findUserTestPaperInfo: a paper's questions by type (single choice,
 * multiple choice, true/false, essay). A list the answer leaves out stays empty.
 */
public class UserTestPaperInfo {

    public List<QInfoList> danxtInfoList = new ArrayList<>();
    public List<QInfoList> duoxtInfoList = new ArrayList<>();
    public List<QInfoList> pdtInfoList = new ArrayList<>();
    public List<QInfoList> jdtInfoList = new ArrayList<>();
}
