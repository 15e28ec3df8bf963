package cn.torvovio.framework.speech;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IflytekResultParserTest {
    @Test
    public void theFirstCandidatesAreJoined() {
        assertEquals("北京市", IflytekResultParser.parseSpeechResult(
                "{\"ws\":[{\"cw\":[{\"w\":\"北京\"},{\"w\":\"背景\"}]},{\"cw\":[{\"w\":\"市\"}]}]}"));
    }

    @Test
    public void malformedResultsGiveWhatWasJoined() {
        assertEquals("上海", IflytekResultParser.parseSpeechResult(
                "{\"ws\":[{\"cw\":[{\"w\":\"上海\"}]},{\"cw\":[]},{\"cw\":[{\"w\":\"市\"}]}]}"));
        assertEquals("", IflytekResultParser.parseSpeechResult("not json"));
        assertEquals("", IflytekResultParser.parseSpeechResult("{}"));
    }
}
