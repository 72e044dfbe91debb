/*
 * Feeds email notifications through a Redis-backed queue and drains it in batches.
 * pushMsg2EmailQueue serializes each EmailMessage to JSON and pushes it onto the "email" list.
 * consumeEmailQueue waits for one entry and collects up to 49 more without waiting. It then groups
 * them per user with arrangeEmails and hands the groups to sendArrangedEmails. init must run
 * before any send, since the template map it builds is read for every user.
 */
package com.ys.myacs.service.impl;

import com.alibaba.fastjson.JSON;
import com.ys.myacs.consumer.EmailTemplate;
import com.ys.myacs.dao.UserDao;
import com.ys.myacs.dao.bean.EmailNotify;
import com.ys.myacs.queue.bean.EmailMessage;
import com.ys.myacs.service.EmailSenderService;
import com.ys.myacs.service.EmailService;
import com.ys.myacs.util.RedisListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class EmailServiceImpl implements EmailService {

	private final Logger LOG = LoggerFactory.getLogger(EmailServiceImpl.class);
	
	private static final String EMAIL_QUEUE = "email";
	
	/**
	 * One blocking read plus this many non-blocking reads caps a batch at 50 messages; fewer are
	 * taken when the list runs empty, since null pops are dropped.
	 */
	private static final int EMAIL_READ_COUNT = 49;
	
	@Autowired
	private EmailSenderService emailUtil;
	
	@Autowired
	private RedisListUtil listUtil;
	
	@Autowired
	private UserDao userDao;
	
	private Map<String, EmailTemplate> templates;
	
	@PostConstruct
	public void init() {
		// Keys are the language codes stored for a user; "zh-CN" maps to the template loaded under
		// "cn".
		templates = new HashMap<String, EmailTemplate>();
		templates.put("en", EmailTemplate.getInstance("en"));
		templates.put("zh-CN", EmailTemplate.getInstance("cn"));
	}
	
	
	@Override
	public void pushMsg2EmailQueue(List<EmailMessage> msg) {
		List<String> jsonStrList = new ArrayList<>();
		for (EmailMessage m : msg) {
			jsonStrList.add(JSON.toJSONString(m));
		}
		String[] jsonStrArray = jsonStrList.toArray(new String[0]);
		LOG.info("push message to email queue: {}", jsonStrList);
		// A single push carries the whole batch; because the consumer pops from the right,
		// messages come out in the order they were listed here.
		listUtil.putMsg(EMAIL_QUEUE, jsonStrArray);
	}

	@Override
	public void consumeEmailQueue() {
		// A timeout of 0 makes Redis BRPOP wait indefinitely, so the consumer thread parks here
		// until a message arrives.
		String email = listUtil.blockingGetMsg(0, EMAIL_QUEUE);
		List<String> emails = new ArrayList<>();
		emails.add(email);
		for (int i = 0; i < EMAIL_READ_COUNT; i++) {
			String eMsg = listUtil.getMsg(EMAIL_QUEUE);
			if(eMsg != null) {
				emails.add(eMsg);
			}
		}

		Map<String, List<EmailMessage>> arrangedEmails = arrangeEmails(emails);
		
		sendArrangedEmails(arrangedEmails);
		
	}

	private void sendArrangedEmails(Map<String, List<EmailMessage>> arrangedEmails) {
		for (Map.Entry<String, List<EmailMessage>> emailEntry : arrangedEmails.entrySet()) {
			// Each user in the batch costs one lookup, which supplies both the language and the
			// notify address.
			EmailNotify emailNotify = userDao.queryEmailLanguage(emailEntry.getKey());
			List<EmailMessage> messages = emailEntry.getValue();
			EmailTemplate template = templates.get(emailNotify.getLanguage());
			// Languages without a template, such as "fr", fall back to English.
			template = template == null ? templates.get("en") : template;
			StringBuilder contentBuilder = new StringBuilder();
			for (EmailMessage msg : messages) {
				contentBuilder.append(template.parse(msg));
				contentBuilder.append("<br/>");
			}
			// Users without a notify address are skipped, and the 300 ms pause applies only after
			// an actual send.
			if(emailNotify.getNotifyEmail() != null) {
				emailUtil.sendMimeEmail(emailNotify.getNotifyEmail(), template.getSubject(),
						contentBuilder.toString(), template.getEmailBody());
				// wait 300 milliseconds between sends
				try {
					TimeUnit.MILLISECONDS.sleep(300);
				} catch (InterruptedException e) {
					LOG.error("occur during sleep after send email", e);
				}
			}
		}	
	}

	public  Map<String, List<EmailMessage>> arrangeEmails(List<String> messages) {
		Map<String, List<EmailMessage>> userEmailPool = new HashMap<>();
		for(String msg : messages ) {
			try{
				// An entry that fails to parse is logged by the catch below and dropped without
				// affecting the rest of the batch; each user's messages keep their queue order.
				EmailMessage emailMessage = JSON.parseObject(msg, EmailMessage.class);
				if(!userEmailPool.containsKey(emailMessage.getYsId())) {
					List<EmailMessage> eMessages = new ArrayList<>();
					eMessages.add(emailMessage);
					userEmailPool.put(emailMessage.getYsId(), eMessages);
				}else {
					userEmailPool.get(emailMessage.getYsId()).add(emailMessage);
				}
			}catch(Exception e) {
				LOG.error("arrange email failed. " ,e );
			}
		}
		return userEmailPool;

	}

}
